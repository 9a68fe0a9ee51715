package com.openfeint.api.resource;

import java.util.HashMap;
import java.util.Map;

/**
 * OpenFeint stand-in: a leaderboard, in memory, holding each player's best score by board id.
 */
public class Leaderboard {
   private static final Map<String, Map<User, Score>> BOARDS = new HashMap<String, Map<User, Score>>();
   final Map<User, Score> scores;

   public Leaderboard(String id) {
      Map<User, Score> board = BOARDS.get(id);
      if(board == null) {
         board = new HashMap<User, Score>();
         BOARDS.put(id, board);
      }
      this.scores = board;
   }

   /**
    * Gives the player's score here, or null when there is none; fails without a player.
    */
   public void getUserScore(User user, GetUserScoreCB callback) {
      if(user == null) {
         callback.onFailure("no user signed in");
         return;
      }
      // Answers at once from memory, where OpenFeint calls back after its server replies.
      callback.onSuccess(this.scores.get(user));
   }

   public abstract static class GetUserScoreCB {
      public abstract void onSuccess(Score score);

      public void onFailure(String exceptionMessage) {
      }
   }
}
