package com.raltevo.simple;

import javax.annotation.CheckForNull;

/**
 * Mutable singly linked node with optional value, next node and name.
 */
public class LinkedNode {
   @CheckForNull
   public Object value;
   @CheckForNull
   public LinkedNode next;
   @CheckForNull
   public String name;
}
