package com.openfeint.api.ui;

import com.openfeint.api.OpenFeint;
import com.openfeint.api.resource.User;

/**
 * OpenFeint stand-in: opening the dashboard is where the player signs in; here it signs in one
 * local player.
 */
public final class Dashboard {
   private Dashboard() {}

   public static void open() {
      if(!OpenFeint.isUserLoggedIn()) {
         // Signs in without any screen appearing.
         OpenFeint.login(new User("player"));
      }
   }
}
