/*
 * Declares one method that parses an argument array against Options into a CommandLine.
 */
package org.apache.commons.cli;

public interface CommandLineParser
{
public abstract CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption)
throws ParseException, MissingArgumentException, MissingOptionException, UnrecognizedOptionException;
}
