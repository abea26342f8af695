package com.elnelor.util.encoders;

/**
 * Translates between raw and encoded data.
 *
 */
public interface Translator
{
    /**
     * Return the size in bytes of the input block.
     */
    public int getEncodedBlockSize();

    /**
     * Encode the input data.
     *
     * @return the number of bytes produced.
     */
    public int encode(
        byte[]  in,
        int     inOff,
        int     length,
        byte[]  out,
        int     outOff);

    /**
     * Return the size in bytes of the output block.
     */
    public int getDecodedBlockSize();

    /**
     * Decode the encoded input data.
     *
     * @return the number of bytes produced.
     */
    public int decode(
        byte[]  in,
        int     inOff,
        int     length,
        byte[]  out,
        int     outOff);

}
