package org.b.b;

import java.io.Serializable;

import org.b.Named;
import org.b.Values;

abstract class NamedValue
implements Serializable, Named
{
private static final long serialVersionUID = 7535258609338176893L;
protected String name;

public String getName()
{
return name;
}

/**
 * Deserializing yields the instance Values.lookup returns for the name.
 */
protected Object readResolve() {
return Values.lookup(getName());
}
}
