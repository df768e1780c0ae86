/*
 * Empty abstract base whose only role is to join two interfaces into one type.
 */
package app.di;

import o1.a.b.a;

public abstract class BaseDialogHost implements o1.a.a.c.b.d_2.b, a {
}
