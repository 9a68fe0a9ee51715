package com.openfeint.api;

/**
 * OpenFeint stand-in: the game's key, secret, name and id.
 */
public class OpenFeintSettings {
   final String key;
   final String secret;
   final String name;
   final String id;

   public OpenFeintSettings(String key, String secret, String name, String id) {
      this.key = key;
      this.secret = secret;
      this.name = name;
      this.id = id;
   }
}
