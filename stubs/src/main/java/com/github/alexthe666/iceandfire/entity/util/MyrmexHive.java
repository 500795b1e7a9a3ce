// Stand-in for Ice and Fire's MyrmexHive (only passed through the proxy by the mod).
package com.github.alexthe666.iceandfire.entity.util;

public class MyrmexHive {
}
