/*
 * Empty abstract base whose only role is to join four interfaces into one type.
 */
package app.di;

import o1.a.a.b.a;

public abstract class BaseUiHost implements a, o1.a.a.c.c.a.a_2, o1.a.a.c.c.b.d_2, o1.a.b.a {
}
