package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * A {@link com.bumptech.glide.load.data.DataRewinder} implementation for {@link java.nio.ByteBuffer}s.
 */
public class ByteBufferRewinder implements DataRewinder<ByteBuffer> {
  private final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  /**
   * Rewinds the wrapped {@link ByteBuffer}.
   *
   * @return the rewound {@link ByteBuffer}.
   */
  @NonNull
  @Override
  public ByteBuffer rewindAndGet() {
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Do nothing.
  }

  /** Factory for producing {@link ByteBufferRewinder}s from {@link ByteBuffer}s. */
  public static class Factory implements DataRewinder.Factory<ByteBuffer> {
    @NonNull
    @Override
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataRewinder<ByteBuffer> build(ByteBuffer data) {
      return new ByteBufferRewinder(data);
    }
  }
}
