/*
 * Immutable copy of the eleven values held by a ConfigSnapshotBuilder, read field by field when
 * the constructor runs.
 */
package com.raltevo.simple;

public final class ConfigSnapshot {
   public final String title;
   public final String subtitle;
   public final String summary;
   public final String url;
   public final ImageSpec image;
   public final String label;
   /**
    * These flags and sizes are boxed, so each can hold null as well as a value.
    */
   public final Boolean visible;
   public final Boolean enabled;
   public final Boolean clickable;
   public final Integer width;
   public final Integer height;

   /**
    * Later changes to the builder's fields do not reach the snapshot, but image refers to the same
    * ImageSpec object as the builder's field.
    */
   public ConfigSnapshot(ConfigSnapshotBuilder persona) {
      this.title = persona.title;
      this.subtitle = persona.subtitle;
      this.summary = persona.summary;
      this.url = persona.url;
      this.image = persona.image;
      this.label = persona.label;
      this.visible = persona.visible;
      this.enabled = persona.enabled;
      this.clickable = persona.clickable;
      this.width = persona.width;
      this.height = persona.height;
   }
}
