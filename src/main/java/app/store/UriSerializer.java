package app.store;

import android.net.Uri;

import c.c.e.p;
import c.c.e.t;
import c.c.e.u;
import c.c.e.v;

import java.lang.reflect.Type;

public class UriSerializer implements v<Uri> {
    @Override
    public p a(Uri src, Type typeOfSrc, u context) {
        return new t(src.toString());
    }
}
