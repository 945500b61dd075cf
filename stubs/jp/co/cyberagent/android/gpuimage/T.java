// Stand-in for one of GPUImage's filters, under the letter the code uses: a GPU renderer is not
// rebuilt here, so this filter passes the picture through.
package jp.co.cyberagent.android.gpuimage;

public class T extends GPUImageFilter {
}
