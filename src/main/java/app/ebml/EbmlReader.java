/*
 * Reads fixed-width big-endian unsigned integers from a media3 ExtractorInput into an 8-byte
 * scratch buffer that is reused on every call.
 */
package app.ebml;

import androidx.media3.extractor.mkv.EbmlProcessor;

import java.util.ArrayDeque;

import androidx.media3.extractor.ExtractorInput;

public final class EbmlReader {
  public EbmlProcessor processor;
  public int state;
  public final byte[] scratch = new byte[8];
  public final ArrayDeque elementStack = new ArrayDeque();
  public int elementId;
  public long elementSize;
  public final VarintReader varintReader = new VarintReader();

  // Reads a big-endian unsigned integer that is i bytes long.
  public final long readInteger(ExtractorInput byteStreamReader, int i) throws java.io.IOException {
    byte[] bArr = this.scratch;
    // i must be between 0 and 8, because readFully cannot fit more than the 8-byte scratch buffer;
    // i=0 returns 0.
    byteStreamReader.readFully(bArr, 0, i);
    long j = 0;
    for (int i2 = 0; i2 < i; i2++) {
      // Masking with 255 stops a negative byte from sign-extending. For example, bytes 0x01 and
      // 0x02 with i=2 give 258.
      j = (j << 8) | (bArr[i2] & 255);
    }
    return j;
  }
}
