package com.openfeint.api.resource;

import com.openfeint.api.OpenFeint;

/**
 * OpenFeint stand-in: a score; b is its value. submitTo stores it as the signed-in player's score
 * on the board, in place of the one before.
 */
public class Score {
   public final long b;
   final String text;

   public Score(long value, String text) {
      this.b = value;
      this.text = text;
   }

   public void submitTo(Leaderboard board, SubmitToCB callback) {
      if(!OpenFeint.isUserLoggedIn()) {
         callback.onFailure("no user signed in");
         return;
      }
      // Answers at once, where OpenFeint calls back after its server replies.
      Score previous = board.scores.put(OpenFeint.getCurrentUser(), this);
      callback.onSuccess(previous == null || this.b > previous.b);
   }

   public abstract static class SubmitToCB {
      public abstract void onSuccess(boolean newHigh);

      public void onFailure(String exceptionMessage) {
      }
   }
}
