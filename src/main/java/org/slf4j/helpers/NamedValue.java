package org.slf4j.helpers;

import java.io.Serializable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class NamedValue
implements Serializable, Logger
{
private static final long serialVersionUID = 7535258609338176893L;
protected String name;

public String getName()
{
return name;
}

/**
 * Deserializing yields the logger LoggerFactory.getLogger returns for the name.
 */
protected Object readResolve() {
return LoggerFactory.getLogger(getName());
}
}
