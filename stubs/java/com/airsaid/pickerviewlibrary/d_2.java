// Stand-in for the pickerview library com.airsaid.pickerviewlibrary, in the obfuscated form the app
// calls: d_2.a_2 is the options picker's pick listener, told the picked index of each column.
package com.airsaid.pickerviewlibrary;

public class d_2 {
    public interface a_2 {
        void a(int options1, int options2, int options3);
    }
}
