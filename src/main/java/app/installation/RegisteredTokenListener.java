package app.installation;

import c6.j_2;

import x7.e_2;

public class RegisteredTokenListener implements TokenResultListener {
    public final j_2<String> completer;

    public RegisteredTokenListener(j_2<String> completer) {
        this.completer = completer;
    }

    @Override
    public boolean handleResult(e_2 prefs) {
        // Any one of the three checks on prefs is enough to complete with prefs.c() and report the
        // result as handled.
        if (prefs.f() == 3 || prefs.j() || prefs.h()) {
            this.completer.b(prefs.c());
            return true;
        }
        return false;
    }

    @Override
    public boolean handleError(Exception exception) {
        // Errors never complete the completer and are never reported as handled.
        return false;
    }
}
