/*
 * Meteor addon entry point: onRegisterCategories registers the category, and onInitialize adds one
 * printer module and one item-frame-dupe module to the shared registry, where the example and
 * tests then fetch them by class.
 */
package dev.tracer.modules;

import meteordevelopment.meteorclient.addons.MeteorAddon;
import meteordevelopment.meteorclient.systems.modules.Category;
import meteordevelopment.meteorclient.systems.modules.Modules;

public class MapartCarpetTracers extends MeteorAddon {
    public static final Category CATEGORY = new Category("Mapart Carpet Tracers");

    @Override
    public void onInitialize() {
        Modules.get().add(new InstantLitematicaPrinter());
        Modules.get().add(new ItemFrameDupe());
    }

    @Override
    public void onRegisterCategories() {
        Modules.registerCategory(CATEGORY);
    }

    @Override
    public String getPackage() {
        return "dev.tracer";
    }
}
