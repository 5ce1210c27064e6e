// Stand-in for the pickerview library com.airsaid.pickerviewlibrary, in the obfuscated form the app
// calls: b_2.a_2 is the listener told the picked value as text.
package com.airsaid.pickerviewlibrary;

public class b_2 {
    public interface a_2 {
        void a(String value);
    }
}
