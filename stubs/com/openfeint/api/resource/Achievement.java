package com.openfeint.api.resource;

import java.util.HashSet;
import java.util.Set;

import com.openfeint.api.OpenFeint;

/**
 * OpenFeint stand-in: an achievement, unlocked in memory for the signed-in player.
 */
public class Achievement {
   private static final Set<String> UNLOCKED = new HashSet<String>();
   private final String id;

   public Achievement(String id) {
      this.id = id;
   }

   public void unlock(UnlockCB callback) {
      if(!OpenFeint.isUserLoggedIn()) {
         callback.onFailure("no user signed in");
         return;
      }
      // Answers at once, where OpenFeint calls back after its server replies.
      callback.onSuccess(UNLOCKED.add(OpenFeint.getCurrentUser().name + "/" + this.id));
   }

   public abstract static class UnlockCB {
      public abstract void onSuccess(boolean newUnlock);

      public abstract void onFailure(String exceptionMessage);
   }
}
