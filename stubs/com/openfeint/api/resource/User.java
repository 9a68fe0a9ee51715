package com.openfeint.api.resource;

/**
 * OpenFeint stand-in: a signed-in player.
 */
public class User {
   final String name;

   public User(String name) {
      this.name = name;
   }
}
