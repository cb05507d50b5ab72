/*
 * Asks a list of image header parsers, in list order, for an image's orientation or type, and
 * stops at the first parser that has an answer. a, b and c wrap a file descriptor rewinder, an
 * InputStream and a ByteBuffer in an OrientationReader that d loops over; e, f and g do the same
 * for types through a TypeReader and h. Each reader rewinds or resets its source in a finally
 * block, so every parser starts reading from the beginning.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;
import com.bumptech.glide.util.ByteBufferUtil;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public abstract class a_2 {
  public interface OrientationReader {
    int a(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  public interface TypeReader {
    ImageHeaderParser.ImageType a(ImageHeaderParser imageHeaderParser) throws IOException;
  }

  /**
   * Opens a new FileInputStream on rewinder.rewindAndGet() for each parser. rewindAndGet() is
   * called again after every attempt, whether it returned or threw.
   */
  public static int a(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool arrayPool) throws IOException {
    return d(parsers, new OrientationReader() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream buffered = null;
        try {
          FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
          buffered = new RecyclableBufferedInputStream(fis, arrayPool);
          return parser.getOrientation(buffered, arrayPool);
        } finally {
          if (buffered != null) {
            buffered.release();
          }
          // Runs in finally, so the descriptor is rewound whatever getOrientation read, before the
          // next parser opens its own stream.
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static int b(
      List<ImageHeaderParser> parsers,
      InputStream is,
      final ArrayPool arrayPool) throws IOException {
    // A null stream means no orientation: -1 is returned without asking any parser.
    if (is == null) {
      return -1;
    }
    InputStream stream = is;
    // Without mark support, reset could not return to the start, so the stream is wrapped in a
    // RecyclableBufferedInputStream built with arrayPool.
    if (!stream.markSupported()) {
      stream = new RecyclableBufferedInputStream(stream, arrayPool);
    }
    final InputStream markedStream = stream;
    // Mark the start so every parser can read from the beginning after reset
    markedStream.mark(5242880);
    return d(parsers, new OrientationReader() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(markedStream, arrayPool);
        } finally {
          markedStream.reset();
        }
      }
    });
  }

  public static int c(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buf,
      final ArrayPool arrayPool) throws IOException {
    if (buf == null) {
      return -1;
    }
    return d(parsers, new OrientationReader() {
      @Override
      public int a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getOrientation(buf, arrayPool);
        } finally {
          // Rewinds buf so the next parser starts at its beginning; this runs even when
          // getOrientation throws.
          ByteBufferUtil.rewind(buf);
        }
      }
    });
  }

  public static int d(List<ImageHeaderParser> parsers, OrientationReader reader)
      throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      // Worked example: if the first parser returns -1 and the second returns 6, the result is 6
      // and later parsers are never asked; an empty list, or -1 from every parser, gives -1. An
      // IOException from a reader stops the loop and reaches the caller.
      int result = reader.a(parsers.get(i));
      if (result != -1) {
        return result;
      }
    }
    return -1;
  }

  public static ImageHeaderParser.ImageType e(
      List<ImageHeaderParser> parsers,
      final ParcelFileDescriptorRewinder rewinder,
      final ArrayPool arrayPool) throws IOException {
    return h(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        RecyclableBufferedInputStream buffered = null;
        try {
          FileInputStream fis = new FileInputStream(rewinder.rewindAndGet().getFileDescriptor());
          buffered = new RecyclableBufferedInputStream(fis, arrayPool);
          return parser.getType(buffered);
        } finally {
          if (buffered != null) {
            buffered.release();
          }
          rewinder.rewindAndGet();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType f(
      List<ImageHeaderParser> parsers,
      InputStream is,
      final ArrayPool arrayPool) throws IOException {
    if (is == null) {
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    InputStream stream = is;
    if (!stream.markSupported()) {
      stream = new RecyclableBufferedInputStream(stream, arrayPool);
    }
    final InputStream markedStream = stream;
    // Mark the start so every parser can read from the beginning after reset
    markedStream.mark(5242880);
    return h(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(markedStream);
        } finally {
          markedStream.reset();
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType g(
      List<ImageHeaderParser> parsers,
      final ByteBuffer buf) throws IOException {
    if (buf == null) {
      // Takes no ArrayPool, because getType on a ByteBuffer is given none.
      return ImageHeaderParser.ImageType.UNKNOWN;
    }
    return h(parsers, new TypeReader() {
      @Override
      public ImageHeaderParser.ImageType a(ImageHeaderParser parser) throws IOException {
        try {
          return parser.getType(buf);
        } finally {
          ByteBufferUtil.rewind(buf);
        }
      }
    });
  }

  public static ImageHeaderParser.ImageType h(
      List<ImageHeaderParser> parsers,
      TypeReader reader) throws IOException {
    int size = parsers.size();
    for (int i = 0; i < size; i++) {
      ImageHeaderParser.ImageType type = reader.a(parsers.get(i));
      // Mirrors d, with UNKNOWN in place of -1: the first parser that names a known type wins, and
      // an empty list gives UNKNOWN.
      if (type != ImageHeaderParser.ImageType.UNKNOWN) {
        return type;
      }
    }
    return ImageHeaderParser.ImageType.UNKNOWN;
  }
}
