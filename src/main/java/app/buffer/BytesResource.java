/*
 * Wraps a non-null byte array as a Glide resource whose reported size is the array length and
 * whose recycling does nothing.
 */
package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.Preconditions;

/**
 * Resource for {@code byte[]} values.
 */
public class BytesResource implements Resource<byte[]> {
  private final byte[] bytes;

  public BytesResource(byte[] bytes) {
    // A null array is rejected here at construction, so get and getSize can use the field without
    // checks.
    this.bytes = Preconditions.checkNotNull(bytes);
  }

  @Override
  public void recycle() {
    // Do nothing.
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @Override
  public int getSize() {
    return bytes.length;
  }
}
