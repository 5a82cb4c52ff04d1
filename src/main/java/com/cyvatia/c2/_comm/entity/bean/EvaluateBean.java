/*
 * Holds one score for one label. Scores are kept as strings and turned into numbers only when read
 * through getScoreFloat or getScoreIntStr.
 */
package com.cyvatia.c2._comm.entity.bean;

import java.io.Serializable;

/**
 * One evaluation label of an activity and its score. The score stays a string as received and
 * as sent back in the label JSON.
 */
public class EvaluateBean implements Serializable {
    String id, name, score;

    public EvaluateBean() {
    }

    /**
     * Builds a bean to send back: only id and score are set, and name stays null.
     */
    public EvaluateBean(String id, String score) {
        this.id = id;
        this.score = score;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setScore(String score) {
        this.score = score;
    }

    /**
     * A missing or unreadable score counts as 0, which means not yet rated.
     */
    public float getScoreFloat() {
        if (score == null || score.trim().length() == 0) {
            return 0;
        }
        try {
            // Whitespace is trimmed first, so " 4.5 " reads as 4.5.
            return Float.parseFloat(score.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * The score rounded to a whole number, e.g. 3.5 gives "4".
     */
    public String getScoreIntStr() {
        // Math.round rounds halves up, and an unreadable score gives "0".
        return String.valueOf(Math.round(getScoreFloat()));
    }
}
