// Stand-in for the support library's default item animator (obfuscated name): animates nothing.
package android.support.v7.widget;

public class af {
}
