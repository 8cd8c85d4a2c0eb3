// The host's part of the stand-in: loads the mods on the class path as Forge does. Usable as a main
// (settings as "--dist client", "--gameDir run", "--datagen true", "--production true") and from tests.
package net.minecraftforge.fml.loading;

import com.electronwill.nightconfig.core.Config;
import com.electronwill.nightconfig.toml.TomlParser;
import java.lang.annotation.ElementType;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.nio.file.FileSystemAlreadyExistsException;
import java.nio.file.FileSystems;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.util.MutableHashedLinkedMap;
import net.minecraftforge.event.BuildCreativeModeTabContentsEvent;
import net.minecraftforge.event.entity.EntityAttributeCreationEvent;
import net.minecraftforge.eventbus.api.Event;
import net.minecraftforge.eventbus.api.IEventBus;
import net.minecraftforge.fml.ModList;
import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.forgespi.language.ModFileScanData;
import net.minecraftforge.registries.NewRegistryEvent;
import net.minecraftforge.registries.RegisterEvent;
import org.objectweb.asm.AnnotationVisitor;
import org.objectweb.asm.ClassReader;
import org.objectweb.asm.ClassVisitor;
import org.objectweb.asm.MethodVisitor;
import org.objectweb.asm.Opcodes;
import org.objectweb.asm.Type;
import thedarkcolour.kotlinforforge.KotlinModLoadingContext;

public final class StandInLoader {
    /** The attributes given on EntityAttributeCreationEvent, as the game keeps them. */
    public static final Map<EntityType<?>, AttributeSupplier> ATTRIBUTES = new HashMap<>();

    private record ModInfo(String id, String loader, ModFileScanData scan) {
    }

    public static void main(String[] args) throws Exception {
        for (int i = 0; i + 1 < args.length; i += 2) System.setProperty("fml." + args[i].replaceFirst("^--", ""), args[i + 1]);
        load().forEach(System.out::println);
    }

    /** Loads every mod on the class path and returns the lines that main prints. */
    public static List<String> load() throws Exception {
        ClassLoader classLoader = Thread.currentThread().getContextClassLoader();
        List<ModInfo> mods = new ArrayList<>();
        for (URL url : Collections.list(classLoader.getResources("META-INF/mods.toml"))) {
            URI uri = url.toURI();
            if (uri.getScheme().equals("jar")) {
                try {
                    FileSystems.newFileSystem(uri, Map.of());
                } catch (FileSystemAlreadyExistsException ignored) {
                }
            }
            Path toml = Path.of(uri);
            Config config = new TomlParser().parse(Files.readString(toml));
            ModFileScanData scan = scan(toml.getParent().getParent());
            ModList.get().scanData.add(scan);
            for (Config mod : config.<List<Config>>get("mods")) mods.add(new ModInfo(mod.get("modId"), config.get("modLoader"), scan));
        }
        // Only the mod with id kritter is moved to the front, and the rest keep the order in which
        // they were found; Forge instead orders mods by their declared dependencies.
        mods.sort(Comparator.comparing(mod -> !mod.id.equals("kritter")));
        mods.forEach(mod -> ModList.get().loaded.add(mod.id));
        if (mods.stream().anyMatch(mod -> mod.loader.equals("kotlinforforge"))) ModList.get().loaded.add("kotlinforforge");

        List<IEventBus> buses = new ArrayList<>();
        for (ModInfo mod : mods) buses.add(construct(mod, classLoader));

        post(buses, new NewRegistryEvent());
        for (Registry<?> registry : List.copyOf(BuiltInRegistries.f_257047_.entries().values())) post(buses, new RegisterEvent(registry));
        post(buses, new EntityAttributeCreationEvent(ATTRIBUTES));
        FMLCommonSetupEvent setup = new FMLCommonSetupEvent();
        post(buses, setup);
        setup.work.forEach(Runnable::run);

        List<String> lines = new ArrayList<>();
        for (Registry<?> registry : BuiltInRegistries.f_257047_.entries().values()) {
            registry.entries().keySet().stream().filter(id -> !id.getNamespace().equals("minecraft"))
                .forEach(id -> lines.add(registry.key().m_135782_() + " " + id));
        }
        BuiltInRegistries.CREATIVE_MODE_TAB.entries().forEach((id, tab) -> {
            MutableHashedLinkedMap<ItemStack, CreativeModeTab.TabVisibility> entries = new MutableHashedLinkedMap<>((a, b) -> a.m_41720_() == b.m_41720_());
            // Each tab is built with an empty feature set and without operator permissions,
            // whereas the game builds its tabs with the world's enabled features.
            CreativeModeTab.ItemDisplayParameters parameters = new CreativeModeTab.ItemDisplayParameters(new FeatureFlagSet(), false);
            tab.displayItemsGenerator.accept(parameters, entries::put);
            post(buses, new BuildCreativeModeTabContentsEvent(ResourceKey.m_135785_(Registries.CREATIVE_MODE_TAB, id), parameters, entries));
            List<ItemStack> items = new ArrayList<>();
            entries.forEach(entry -> items.add(entry.getKey()));
            tab.displayItems = items;
            lines.add("tab " + id + ": " + items.stream().map(stack -> String.valueOf(BuiltInRegistries.f_257033_.m_7981_(stack.m_41720_()))).collect(Collectors.joining(", ")));
        });
        return lines;
    }

    /** Constructs the mod under its loading context, then subscribes its MOD-bus subscribers to its bus. */
    private static IEventBus construct(ModInfo mod, ClassLoader classLoader) throws Exception {
        IEventBus bus = IEventBus.create();
        ModLoadingContext.get().setExtension(mod.loader.equals("kotlinforforge") ? new KotlinModLoadingContext(bus) : new FMLJavaModLoadingContext(bus));
        for (ModFileScanData.AnnotationData data : mod.scan.getAnnotations()) {
            if (data.annotationType().equals(Type.getType(Mod.class)) && mod.id.equals(data.annotationData().get("value"))) {
                try {
                    Class.forName(data.clazz().getClassName(), true, classLoader).getDeclaredConstructor().newInstance();
                } catch (InvocationTargetException e) {
                    throw e.getCause() instanceof Exception cause ? cause : e;
                }
            }
        }
        for (ModFileScanData.AnnotationData data : mod.scan.getAnnotations()) {
            if (data.annotationType().equals(Type.getType(Mod.EventBusSubscriber.class))) {
                Class<?> subscriber = Class.forName(data.clazz().getClassName(), true, classLoader);
                Mod.EventBusSubscriber settings = subscriber.getAnnotation(Mod.EventBusSubscriber.class);
                // FORGE-bus subscribers are never registered here, while Forge puts them on its
                // global event bus; a subscriber without a modid is skipped too, where Forge gives
                // it to the mod of its own file.
                if (settings.bus() == Mod.EventBusSubscriber.Bus.MOD && settings.modid().equals(mod.id)
                    && List.of(settings.value()).contains(FMLEnvironment.dist)) bus.register(subscriber);
            }
        }
        ModLoadingContext.get().setExtension(null);
        return bus;
    }

    private static void post(List<IEventBus> buses, Event event) {
        buses.forEach(bus -> bus.post(event));
    }

    /** Reads the annotations of every class under the root, as FML's scan does. */
    private static ModFileScanData scan(Path root) throws Exception {
        ModFileScanData data = new ModFileScanData();
        try (Stream<Path> files = Files.walk(root)) {
            for (Path file : (Iterable<Path>) files.filter(path -> path.toString().endsWith(".class"))::iterator) {
                // Field annotations are not recorded because no field visitor is supplied, unlike
                // FML's scan, which records them as well.
                new ClassReader(Files.readAllBytes(file)).accept(new ClassVisitor(Opcodes.ASM9) {
                    private Type clazz;

                    @Override
                    public void visit(int version, int access, String name, String signature, String superName, String[] interfaces) {
                        clazz = Type.getObjectType(name);
                    }

                    @Override
                    public AnnotationVisitor visitAnnotation(String descriptor, boolean visible) {
                        return annotation(data, descriptor, ElementType.TYPE, clazz, clazz.getClassName());
                    }

                    @Override
                    public MethodVisitor visitMethod(int access, String name, String descriptor, String signature, String[] exceptions) {
                        return new MethodVisitor(Opcodes.ASM9) {
                            @Override
                            public AnnotationVisitor visitAnnotation(String annotation, boolean visible) {
                                return annotation(data, annotation, ElementType.METHOD, clazz, name + descriptor);
                            }
                        };
                    }
                }, ClassReader.SKIP_CODE);
            }
        }
        return data;
    }

    private static AnnotationVisitor annotation(ModFileScanData data, String descriptor, ElementType target, Type clazz, String member) {
        Map<String, Object> values = new HashMap<>();
        return values(values::put, () -> data.getAnnotations().add(new ModFileScanData.AnnotationData(Type.getType(descriptor), target, clazz, member, values)));
    }

    /** Collects an annotation's values, enums by constant name and arrays as lists. */
    private static AnnotationVisitor values(BiConsumer<String, Object> out, Runnable end) {
        return new AnnotationVisitor(Opcodes.ASM9) {
            @Override
            public void visit(String name, Object value) {
                out.accept(name, value);
            }

            @Override
            public void visitEnum(String name, String descriptor, String value) {
                out.accept(name, value);
            }

            @Override
            public AnnotationVisitor visitArray(String name) {
                List<Object> list = new ArrayList<>();
                out.accept(name, list);
                return values((ignored, value) -> list.add(value), () -> { });
            }

            @Override
            public void visitEnd() {
                end.run();
            }
        };
    }
}
