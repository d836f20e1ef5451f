package org.b.b;

import static org.junit.Assert.assertSame;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.b.Values;
import org.junit.Test;

public class NamedValueTest {
    static class Value extends NamedValue {
        Value(String name) {
            this.name = name;
        }
    }

    @Test
    public void deserializingYieldsTheInstanceKeptForTheName() throws Exception {
        Value kept = new Value("a");
        assertSame(kept, Values.keep(kept));
        assertSame(kept, Values.keep(new Value("a")));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(new Value("a"));
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray()))) {
            assertSame(kept, in.readObject());
        }
    }
}
