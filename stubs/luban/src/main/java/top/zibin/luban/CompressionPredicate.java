// Stand-in for Luban 1.1.x (top.zibin.luban): CompressionPredicate.
package top.zibin.luban;

/** Says whether a path is compressed; a path it rejects is handed back unchanged. */
public interface CompressionPredicate {
    boolean apply(String path);
}
