/*
 * Wraps a ContentResolver in an AsyncQueryHandler; the constructor passes only the resolver to the
 * superclass.
 */
package app.badge;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;

import com.onesignal.shortcutbadger.impl.SonyHomeBadger;

public class BadgeQueryHandler extends AsyncQueryHandler {
    public BadgeQueryHandler(SonyHomeBadger parent, ContentResolver cr) {
        super(cr);
    }
}
