/*
 * Drives Parser.parse through a subclass whose flatten passes tokens on untouched. Each test
 * therefore checks how Parser itself sorts tokens into options, values and leftover arguments, how
 * it reports errors, and how a Properties object fills in options. Every test starts from a fresh
 * Options with a flag v and an option o that takes one value.
 */
package org.apache.commons.cli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.Arrays;
import java.util.Properties;

import org.junit.Before;
import org.junit.Test;

public class ParserTest {
    /** Hands the arguments on as they are. */
    static class PlainParser extends Parser {
        @Override
        protected String[] flatten(Options options, String[] arguments, boolean stopAtNonOption) {
            return arguments;
        }
    }

    private Options options;

    @Before
    public void setUp() {
        options = new Options().addOption(new Option("v", false, "a flag")).addOption(new Option("o", true, "takes one value"));
    }

    /**
     * The tests pass null properties when no defaults apply; stopAtNonOption goes through
     * unchanged.
     */
    private CommandLine parse(Properties properties, boolean stopAtNonOption, String... args) throws ParseException {
        return new PlainParser().parse(options, args, properties, stopAtNonOption);
    }

    @Test
    public void parsesFlagValueAndRemainingArguments() throws ParseException {
        CommandLine cmd = parse(null, false, "-v", "-o", "out.txt", "file1", "file2");
        assertTrue(cmd.hasOption("v"));
        assertEquals("out.txt", cmd.getOptionValue("o"));
        assertEquals(Arrays.asList("file1", "file2"), cmd.getArgList());
        // a value may start with a dash, as a negative number does
        assertEquals("-5", parse(null, false, "-o", "-5").getOptionValue("o"));
    }

    // Error paths and the properties rule

    @Test
    public void missingRequiredOptionIsNamed() throws ParseException {
        Option r = new Option("r", false, "required");
        r.setRequired(true);
        options.addOption(r);
        try {
            // Only v is given, so the message names the missing required r.
            parse(null, false, "-v");
            fail();
        } catch (MissingOptionException e) {
            assertEquals("Missing required option: r", e.getMessage());
        }
        assertTrue(parse(null, false, "-r").hasOption("r"));
    }

    @Test
    public void unknownOptionThrowsOrWithStopAtNonOptionBecomesAnArgument() throws ParseException {
        try {
            parse(null, false, "-x");
            fail();
        } catch (UnrecognizedOptionException e) {
            assertEquals("-x", e.getOption());
        }
        // With stopAtNonOption, the unknown -x ends option parsing. v, which comes before it, is
        // set, while -x and everything after it, even the known -o, land in the argument list.
        CommandLine cmd = parse(null, true, "-v", "-x", "-o", "a");
        assertTrue(cmd.hasOption("v"));
        assertFalse(cmd.hasOption("o"));
        assertEquals(Arrays.asList("-x", "-o", "a"), cmd.getArgList());
    }

    @Test
    public void optionMissingItsArgument() throws ParseException {
        // A bare -o and -o followed by the defined option -v both leave o without a value; unlike
        // -5, -v is not taken as one.
        for (String[] args : new String[][] {{"-o"}, {"-o", "-v"}}) {
            try {
                parse(null, false, args);
                fail();
            } catch (MissingArgumentException e) {
                assertEquals("Missing argument for option: o", e.getMessage());
            }
        }
        // Once the value is optional, a bare -o is accepted and has no value.
        options.getOption("o").setOptionalArg(true);
        assertNull(parse(null, false, "-o").getOptionValue("o"));
    }

    @Test
    public void propertiesFillOnlyOptionsNotGivenAndDoNotSatisfyRequired() throws ParseException {
        Properties props = new Properties();
        props.setProperty("o", "from-props");
        // A value on the command line wins over the property.
        assertEquals("given", parse(props, false, "-o", "given").getOptionValue("o"));
        assertEquals("from-props", parse(props, false).getOptionValue("o"));

        Properties flag = new Properties();
        flag.setProperty("v", "yes");
        // For a flag, the property's text decides: yes adds v, no leaves it out.
        assertTrue(parse(flag, false).hasOption("v"));
        flag.setProperty("v", "no");
        assertFalse(parse(flag, false).hasOption("v"));

        Option r = new Option("r", false, "required");
        r.setRequired(true);
        options.addOption(r);
        // r is given only through a property and v is removed. The parse still reports r as
        // missing, so a property does not stand in for a required option.
        flag.setProperty("r", "true");
        flag.remove("v");
        try {
            parse(flag, false);
            fail();
        } catch (MissingOptionException e) {
            assertEquals("Missing required option: r", e.getMessage());
        }
    }
}
