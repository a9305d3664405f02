// Stand-in for the Luban image compression library: only the members this app calls, written from its callers.
package top.zibin.luban;

/** Says whether the image at a path is to be compressed (false: it is handed back as it is). */
public interface CompressionPredicate {
    boolean apply(String path);
}
