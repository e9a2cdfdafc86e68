package com.draveno.zombie;

import android.content.Context;
import android.util.Base64;
import android.widget.Toast;

public class Android {
    // Decodes the embedded Base64 message and shows it as a long toast.
    public static void showCreditToast(Context context) {
        // The pieces form valid Base64 only when joined in this order, padding last.
        String encoded = "TW9kIEFQSyBj".concat("cmVhdGVkIGJ5").concat("IEBzb2JvZ2Ft").concat("ZXIgfCB3d3cu")
                .concat("cGxhdGlubW9kcy5jb20=");
        // Flag 0 is Base64.DEFAULT.
        byte[] utf8 = Base64.decode(encoded, 0);
        // Uses Android's default charset, UTF-8.
        String text = new String(utf8);
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }
}
