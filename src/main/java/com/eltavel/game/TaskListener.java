/*
 * Callback contract with one method for a task's success and one for its failure.
 */
package com.eltavel.game;

public interface TaskListener {
    void onSuccess();
    void onFailure();
}
