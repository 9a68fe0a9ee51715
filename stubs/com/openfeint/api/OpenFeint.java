package com.openfeint.api;

import android.content.Context;

import com.openfeint.api.resource.User;

/**
 * OpenFeint stand-in, in memory: set up without a user, connected once set up; the dashboard
 * signs a player in.
 */
public final class OpenFeint {
   private static OpenFeintSettings settings;
   private static User currentUser;

   private OpenFeint() {}

   public static void initializeWithoutLoggingIn(Context context, OpenFeintSettings settings, OpenFeintDelegate delegate) {
      OpenFeint.settings = settings;
      currentUser = null;
   }

   public static boolean isUserLoggedIn() {
      return currentUser != null;
   }

   public static boolean isNetworkConnected() {
      // True once set up with non-null settings; OpenFeint checks the device's connection instead.
      return settings != null;
   }

   public static User getCurrentUser() {
      return currentUser;
   }

   public static void login(User user) {
      currentUser = user;
   }
}
