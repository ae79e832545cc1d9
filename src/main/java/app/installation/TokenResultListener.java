package app.installation;

import x7.e_2;

/**
 * Each method returns true when this listener has finished handling the outcome.
 */
public interface TokenResultListener {
    boolean handleError(Exception ex);

    boolean handleResult(e_2 prefs);
}
