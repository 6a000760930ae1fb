/*
 * Keeps pending leaderboard scores, achievement unlocks and achievement step increments in three
 * maps persisted through SettingsStore. This lets them outlive a signed-out session. updateScore
 * keeps the best score per leaderboard and saves at once. If the player is signed out, submit only
 * saves. Otherwise it pushes each entry to Google Play Games, drops the ones whose call returned,
 * and saves what remains.
 */
package app.ads;

import android.content.Context;

import com.valroren.core.CachedBaseGameActivity;
import com.google.android.gms.games.Games;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

public class GameScoreCache  {
    final CachedBaseGameActivity activity;

    private HashMap<String, Integer> scores;
    private HashMap<String, Integer> achievements;
    private HashMap<String, Integer> achievementsSteps;

    private Context context = null;

    /**
     * The maps built here are replaced by load(), so the stored state wins; context must be
     * assigned before load() runs.
     */
    public GameScoreCache(CachedBaseGameActivity activity, Context context) {
        this.activity = activity;

        this.scores = new HashMap<String, Integer>();
        this.achievements = new HashMap<String, Integer>();
        this.achievementsSteps = new HashMap<String, Integer>();
        this.context = context;
        load();
    }

    private void logScores(HashMap<String, Integer> hs)
    {
        Set<String> sets = this.scores.keySet();
        GameLog.debug("BaseGameActivity", "hashmap count=" + sets.size());
        for(String k : sets)
            GameLog.debug("BaseGameActivity", "HashMap, " + k + "=" + this.scores.get(k).toString());
    }

    private void save() {
        SettingsStore store = new SettingsStore(this.context);
        store.saveMap("scores", this.scores);
        store.saveMap("achievements", this.achievements);
        store.saveMap("achievementsSteps", this.achievementsSteps);
    }

    /**
     * Keys match those written by save(); loading replaces the maps rather than merging, so
     * unsaved in-memory entries are lost.
     */
    public void load() {
        SettingsStore store = new SettingsStore(this.context);

        this.scores = store.loadMap("scores");
        this.achievements = store.loadMap("achievements");
        this.achievementsSteps = store.loadMap("achievementsSteps");
    }

    /**
     * A missing entry counts as 0; equal scores are rewritten too. Example: with 120 stored, 90 is
     * ignored and 150 is stored and saved; with no entry, -5 is not stored.
     */
    public void updateScore(String leaderboardId, int score) {
        Integer exist = this.scores.get(leaderboardId);
        if(exist == null) exist = 0;
        if(exist <= score) {
            scores.put(leaderboardId, score);
            logScores(scores);
            save();
        }
    }

    public void submit() {

         // When signed out, nothing is sent and the maps are saved unchanged.
         if (!activity.isSignedIn()){
            save();
        }
        else {
            GameLog.debug("BaseGameActivity", "submit");
            // The loops walk a copied key list, since removing from a HashMap while iterating its
            // live keySet throws ConcurrentModificationException.
            Set<String> sets = this.scores.keySet();

            GameLog.debug("BaseGameActivity", "submit scores count=" + sets.size());

            // Each entry is removed once it was handed over; a failed one stays for a later submit.
            for (String k : new ArrayList<String>(sets)) {
                Integer v = this.scores.get(k);
                GameLog.debug("BaseGameActivity", "submit score, " + k + "=" + v.toString());
                try {
                    Games.Leaderboards.submitScore(activity.getApiClient(), k, v.intValue());
                    this.scores.remove(k);
                } catch (Throwable t) {
                }
            }

            sets = this.achievements.keySet();
            GameLog.debug("BaseGameActivity", "submit achievemnts:" + sets.size());

            for (String k : new ArrayList<String>(sets)) {
                GameLog.debug("BaseGameActivity", "submit achievement, " + k + "=" + this.achievements.get(k).toString());
                try {
                    // Only the key is used; the stored value plays no part in the unlock.
                    Games.Achievements.unlock(activity.getApiClient(), k);
                    this.achievements.remove(k);
                } catch (Throwable t) {
                }
            }

            sets = this.achievementsSteps.keySet();
            GameLog.debug("BaseGameActivity", "submit achivements steps:" + sets.size());

            for (String k : new ArrayList<String>(sets)) {
                Integer v = this.achievementsSteps.get(k);
                try {
                    // The stored step count is unboxed here; a null value would throw and keep the
                    // entry.
                    Games.Achievements.increment(activity.getApiClient(), k, v);
                    this.achievementsSteps.remove(k);
                } catch (Throwable t) {
                }
            }
            GameLog.debug("BaseGameActivity", "submit clean save");
            // Saved after the removals so the stored copy matches.
            save();
        }
    }

}
