// Stand-in for the push SDK's SonyHomeBadger (not served here): a type only, as BadgeQueryHandler names it.
package com.onesignal.shortcutbadger.impl;

public class SonyHomeBadger {
}
