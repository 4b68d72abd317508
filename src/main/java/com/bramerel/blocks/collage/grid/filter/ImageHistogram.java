/*
 * Counts how often each 0-255 value occurs in the red, green and blue channels of a pixel
 * rectangle. From those counts it derives each channel's lowest and highest used value, smallest
 * and largest bin count, and mean value.
 */
package com.bramerel.blocks.collage.grid.filter;

public class ImageHistogram
{
    /**
     * Indexed [channel][value], with red, green and blue as channels 0, 1 and 2; lows and highs
     * have a fourth slot covering all channels together.
     */
    protected int[][] histogram;
    protected int pixelCount, lows[], highs[];
    protected int[] minCounts, maxCounts;
    protected float[] means;
    protected boolean isGray;


    public ImageHistogram()
    {
        pixelCount = 0;
        histogram = null;
        isGray = true;
        lows = highs = null;
        minCounts = null;
        maxCounts = null;
        means = null;
    }

    /**
     * Reads width pixels from each of height rows, with row y starting at start + y * stride; a
     * zero-area rectangle makes each mean 0/0, which is NaN.
     */
    public ImageHistogram(int[] pixels, int width, int height, int start, int stride)
    {
        histogram = new int[3][256];
        lows = new int[4];
        highs = new int[4];
        minCounts = new int[3];
        maxCounts = new int[3];
        means = new float[3];
        pixelCount = width * height;
        isGray = true;

        for (int y=0; y<height; y++)
        {
            int pixel = start + y * stride;
            for (int x=0; x<width; x++)
            {
                int p = pixels[pixel++], r = (p>>16) & 255, g = (p>>8) & 255, b = p & 255;
                histogram[0][r]++;
                histogram[1][g]++;
                histogram[2][b]++;
            }
        }

        // Gray only when all three channel histograms match bin for bin.
        for (int i=0; i<256; i++)
            if (histogram[0][i] != histogram[1][i] || histogram[1][i] != histogram[2][i])
            {
                isGray = false;
                break;
            }

        for (int i=0; i<3; i++)
        {
            for (int j=0; j<256; j++)
                if (histogram[i][j] > 0)
                {
                    lows[i] = j;
                    break;
                }

            for (int j=255; j>=0; j--)
                if (histogram[i][j] > 0)
                {
                    highs[i] = j;
                    break;
                }

            // Starts at the largest int so the first count replaces it.
            minCounts[i] = Integer.MAX_VALUE;
            maxCounts[i] = 0;

            // Zero-count bins are included, so minCounts stays 0 unless all 256 values occur. The
            // mean is value times count summed over pixelCount: two pixels at 10 and 30 give 40 /
            // 2 = 20.
            for (int j=0; j<256; j++)
            {
                minCounts[i] = Math.min(minCounts[i], histogram[i][j]);
                maxCounts[i] = Math.max(maxCounts[i], histogram[i][j]);
                means[i] += histogram[i][j] * j;
            }

            means[i] /= pixelCount;
        }

        lows[3] = Math.min(Math.min(lows[0], lows[1]), lows[2]);
        highs[3] = Math.max(Math.max(highs[0], highs[1]), highs[2]);
    }

    public int getPixelCount()
    {
        return pixelCount;
    }
}
