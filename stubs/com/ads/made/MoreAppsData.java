// Stand-in for the "more apps" ad network's shared data: the links and icons of the apps it lists,
// and the one the user picked.
package com.ads.made;

import java.util.ArrayList;

public class MoreAppsData {
    public static ArrayList links = new ArrayList();
    public static ArrayList icons = new ArrayList();
    public static int selectedIndex;
    public static String selectedLink;
}
