// Stands in for Luban's CompressionPredicate: says which paths get compressed (others pass through unchanged).
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
