// Stands in for top.zibin.luban.CompressionPredicate (Luban image compression library): false leaves a path as it is.
package top.zibin.luban;

public interface CompressionPredicate {
    boolean apply(String path);
}
