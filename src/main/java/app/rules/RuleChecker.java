/*
 * Contract for three yes/no checks of a Rule: accepts, rejects and matches.
 */
package app.rules;

import rule.Rule;

public interface RuleChecker
{
    boolean accepts(Rule rule);

    boolean rejects(Rule rule);

    boolean matches(Rule rule);
}
