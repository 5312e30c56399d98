/*
 * Decodes EBML-style variable-length integers, where the position of the first set bit in the
 * leading byte gives the total length from 1 to 8 bytes. readVarint keeps the decoded length in
 * state between calls, so a read that throws after the first byte resumes without rereading it.
 * decodeVarint then assembles the stored bytes big-endian, optionally clearing the length marker
 * bit.
 */
package app.ebml;

import androidx.media3.extractor.ExtractorInput;

public final class VarintReader {

  public static final long[] VARINT_MASKS = {128L, 64L, 32L, 16L, 8L, 4L, 2L, 1L};

  public final byte[] buffer = new byte[8];

  public int length;
  public int state;

  public static long decodeVarint(byte[] bArr, int i, boolean z) {
    long j = bArr[0] & 255;
    if (z) {
      // Clears only the marker bit. For example, length 2 with a first byte of 0x40 and a second
      // byte of 0x05 gives 64 & ~64 = 0, then 5.
      j &= ~VARINT_MASKS[i - 1];
    }
    for (int i2 = 1; i2 < i; i2++) {
      j = (j << 8) | (bArr[i2] & 255);
    }
    return j;
  }

  public final long readVarint(ExtractorInput byteStreamReader, boolean z, boolean z2, int i) throws java.io.IOException {
    int i2 = this.state;
    byte[] bArr = this.buffer;
    int i3 = -1;
    if (i2 == 0) {
      // z is passed as readFully's end-of-input flag; running out of input cleanly returns -1
      // here.
      if (!byteStreamReader.readFully(bArr, 0, 1, z)) {
        return -1L;
      }
      int i4 = bArr[0] & 255;
      int i5 = 0;
      // The position of the first set bit in the first byte gives the length in bytes.
      while (true) {
        if (i5 >= 8) {
          break;
        }
        if ((VARINT_MASKS[i5] & i4) != 0) {
          i3 = i5 + 1;
          break;
        }
        i5++;
      }
      this.length = i3;
      // A first byte of zero has no marker bit, so no length can be decoded.
      if (i3 == -1) {
        throw new IllegalStateException("No valid varint length mask found");
      }
      // Marks the first byte as consumed; if the read below throws, the next call skips straight
      // to the remaining bytes.
      this.state = 1;
    }
    int length = this.length;
    // Lengths above the caller's limit i return -2 and reset the state, leaving the extra bytes
    // unread.
    if (length > i) {
      this.state = 0;
      return -2L;
    }
    if (length != 1) {
      byteStreamReader.readFully(bArr, 1, length - 1);
    }
    this.state = 0;
    return decodeVarint(bArr, this.length, z2);
  }
}
