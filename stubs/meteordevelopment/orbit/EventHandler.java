// Stand-in for Meteor Client's event handler annotation.
package meteordevelopment.orbit;

import java.lang.annotation.*;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface EventHandler {}
