/*
 * Parses command-line tokens against Options into a CommandLine, and leaves splitting the raw
 * arguments into tokens to the subclass's flatten. parse stores the Options and a copy of their
 * required keys and groups. It then sends option tokens to processOption, which crosses each one
 * off that list and pulls its values through processArgs, and it keeps other tokens as arguments.
 * Properties then fill in options not given on the line, and any required entry still left fails
 * the parse.
 */
package org.apache.commons.cli;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Enumeration;
import java.util.Iterator;
import java.util.List;
import java.util.ListIterator;
import java.util.Properties;

public abstract class Parser
implements CommandLineParser
{
protected CommandLine cmd;
private Options options;
private List requiredOptions;

public CommandLine parse(Options options, String[] arguments, Properties properties, boolean stopAtNonOption)
throws ParseException, MissingArgumentException, MissingOptionException, UnrecognizedOptionException
{

// Each registered Option has its values cleared first, so values from an earlier parse with the
// same Options are not carried into this one.
for (Iterator optionIterator = options.getOptions().iterator(); optionIterator.hasNext();) {
Option opt = (Option)optionIterator.next();
opt.clearValues();
}

init(options);

cmd = new CommandLine();

// once set, every remaining token is added as a plain argument
boolean eatTheRest = false;

if (arguments == null)
arguments = new String[0];
List tokenList = Arrays.asList(flatten(getOptions(), arguments, stopAtNonOption));

for (ListIterator iterator = tokenList.listIterator(); iterator.hasNext();)
{
String t = (String)iterator.next();

if ("--".equals(t))
eatTheRest = true;
else if ("-".equals(t))
{
if (stopAtNonOption)
eatTheRest = true;
else
cmd.addArg(t);
}
else if (t.startsWith("-"))
{
// With stopAtNonOption, an unknown dash token is kept as an argument and ends option processing
// instead of raising UnrecognizedOptionException.
if (stopAtNonOption) {
    if (!getOptions().hasOption(t)) {
        cmd.addArg(t);
        eatTheRest = true;
    } else {
        processOption(t, iterator);
    }
}
else {
    processOption(t, iterator);
}
}
else
{
cmd.addArg(t);
// Example with stopAtNonOption: for -a foo -b, where -a is a known flag, -a is processed, foo
// becomes an argument, and the loop below also takes -b as an argument.
if (stopAtNonOption)
eatTheRest = true;
}

if (eatTheRest)
{
while (iterator.hasNext())
{
String str = (String)iterator.next();

if (!"--".equals(str))
cmd.addArg(str);
}
}
}

handleProperties(properties);
checkRequiredOptions();

return cmd;
}

public CommandLine parse(Options options, String[] arguments, boolean stopAtNonOption)
throws ParseException, MissingArgumentException, MissingOptionException, UnrecognizedOptionException
{
return parse(options, arguments, null, stopAtNonOption);
}

protected Options getOptions()
{
return options;
}

protected void processOption(String arg, ListIterator iterator)
throws ParseException, MissingArgumentException, UnrecognizedOptionException
{
boolean hasOption = getOptions().hasOption(arg);

if (hasOption)
{
// A clone, not the registered Option, receives this parse's values and goes into the CommandLine.
Option opt = (Option)getOptions().getOption(arg).clone();

if (opt.isRequired()) {
getRequiredOptions().remove(opt.getKey());
}

if (getOptions().getOptionGroup(opt) != null) {
OptionGroup group = getOptions().getOptionGroup(opt);
if (group.isRequired()) {
getRequiredOptions().remove(group);
}
group.setSelected(opt);
}

if (opt.hasArg()) {
processArgs(opt, iterator);
}

cmd.addOption(opt);
}

else throw new UnrecognizedOptionException(new StringBuffer().append("Unrecognized option: ").append(arg).toString(), arg);
}

protected void handleProperties(Properties properties)
{
if (properties == null)
return;

Enumeration e = properties.propertyNames();
while (e.hasMoreElements())
{
String option = e.nextElement().toString();

if (!cmd.hasOption(option))
{
Option opt = getOptions().getOption(option);

String value = properties.getProperty(option);

// An argument option is filled only while it has no values. A flag is added only for yes, true or
// 1 in any case, and any other flag value returns from the method, so later properties are not
// applied.
if (opt.hasArg())
{
if ((opt.getValues() == null) || (opt.getValues().length == 0))
try {
opt.addValueForProcessing(value);
}
catch (RuntimeException exp)
{
}
}
else if (("yes".equalsIgnoreCase(value)) || ("true".equalsIgnoreCase(value)) || ("1".equalsIgnoreCase(value)))
{
// a flag given as true is added below
}
else
{
return;
}
cmd.addOption(opt);
}
}
}

public void processArgs(Option opt, ListIterator iterator)
throws MissingArgumentException
{
// Values are taken until a token is a known option starting with a dash, or addValueForProcessing
// throws on it; either token is stepped back so the main loop handles it next.
while (iterator.hasNext())
{
String str = (String)iterator.next();

if (getOptions().hasOption(str) && (str.startsWith("-")))
{
iterator.previous();
break;
}

try
{
opt.addValueForProcessing(str);
}
catch (RuntimeException exp)
{
iterator.previous();
break;
}
}

// If no value was taken and the option has no optional argument, it is reported as missing its
// argument.
if ((opt.getValues() == null) && (!opt.hasOptionalArg()))
throw new MissingArgumentException(opt);
}

protected void init(Options options)
{
this.options = options;

// The list is copied into a new ArrayList, so the removals made while parsing leave the Options'
// own collection untouched.
requiredOptions = new ArrayList(options.getRequiredOptions());
}

protected abstract String[] flatten(Options options, String[] arguments, boolean stopAtNonOption);

protected List getRequiredOptions()
{
return requiredOptions;
}

protected void checkRequiredOptions()
throws MissingOptionException
{
if (!getRequiredOptions().isEmpty())
throw new MissingOptionException(getRequiredOptions());
}
}
