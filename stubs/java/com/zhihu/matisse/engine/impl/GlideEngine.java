// Stands in for com.zhihu.matisse.engine.impl.GlideEngine (Matisse picker library): the thumbnail engine of the
// library's own grid. The stand-in hands picking to the system picker, which draws its own thumbnails.
package com.zhihu.matisse.engine.impl;

public class GlideEngine {
}
