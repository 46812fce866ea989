package com.raltevo.simple

/** A registered item class with the resolver of its view type. */
class ClassResolverEntry(var clazz: Class<*>?, var resolver: ItemTypeResolver?)
