#!/bin/sh
# Compiles the Kotlin sources that the pom does not leave out, with the kotlin-android-extensions
# plugin, before javac. Arguments: the compiler's class path, the compile class path.
set -e
kt=""
for f in $(find src/main/java -name '*.kt' | sort); do
  grep -q "<exclude>${f#src/main/java/}</exclude>" pom.xml || kt="$kt $f"
done
[ -n "$kt" ] || exit 0
java_files=""
for f in $(find src/main/java stubs/java target/generated-sources/r -name '*.java' 2>/dev/null); do
  grep -q "<exclude>${f#src/main/java/}</exclude>" pom.xml || java_files="$java_files $f"
done
plugin=$(echo "$1" | tr ':' '\n' | grep 'kotlin-android-extensions-[0-9.]*\.jar$')
# kotlinc reads no AAR (their classes are unpacked into target/classes)
cp=$(echo "$2" | tr ':' '\n' | grep -v '\.aar$' | tr '\n' ':')
java -cp "$1" org.jetbrains.kotlin.cli.jvm.K2JVMCompiler -no-stdlib -no-reflect \
  -Xskip-metadata-version-check -jvm-target 1.8 -nowarn \
  -Xplugin="$plugin" \
  -P plugin:org.jetbrains.kotlin.android:package=com.cylerio.zxsq \
  -P "plugin:org.jetbrains.kotlin.android:variant=main;$(pwd)/src/main/res" \
  -cp "$cp" -d target/classes $kt $java_files
