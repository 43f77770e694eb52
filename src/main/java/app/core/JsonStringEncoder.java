/*
 * Firebase value encoder that writes a String into the context as a single value.
 */
package app.core;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;

import java.io.IOException;

public final class JsonStringEncoder implements ValueEncoder<String> {
  @Override
  public final void encode(String value, ValueEncoderContext ctx) throws IOException {
    ctx.add(value);
  }
}
