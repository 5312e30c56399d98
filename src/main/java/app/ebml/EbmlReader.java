package app.ebml;

import P2.z;

import java.util.ArrayDeque;

import z3.n_2;

public final class EbmlReader {
  public z processor;
  public int state;
  public final byte[] scratch = new byte[8];
  public final ArrayDeque elementStack = new ArrayDeque();
  public int elementId;
  public long elementSize;
  public final VarintReader varintReader = new VarintReader();

  // Reads a big-endian unsigned integer that is i bytes long.
  public final long readInteger(n_2 byteStreamReader, int i) {
    byte[] bArr = this.scratch;
    byteStreamReader.readFully(bArr, 0, i);
    long j = 0;
    for (int i2 = 0; i2 < i; i2++) {
      j = (j << 8) | (bArr[i2] & 255);
    }
    return j;
  }
}
