import re
p='./src/main/java/errors/ErrorMapper.java'; s=open(p).read()
if 'getErrorPrompt' not in s:
    s=s.replace('    public abstract int getErrorsResourceId();','''    public abstract int getErrorsResourceId();

    /** The message texts loader the graph builds (AppComponent sets it). */
    public static app.config.ResourceTextLoader textLoader;

    /** The title and message for this response's error key, or the default entry. */
    public app.config.EntryInfo getErrorPrompt() {
        app.config.EntryInfo entry = textLoader.loadEntry(textLoader.context.getResources().getResourceEntryName(getErrorsResourceId()), getErrorKey());
        return entry != null ? entry : textLoader.loadDefaultEntry();
    }''',1)
    open(p,'w').write(s)
p='./src/main/java/app/di/AppComponent.java'; s=open(p).read()
a='                return (T) AppModule.provideResourceTextLoader(context, this.component.promptSubstitutor.get());'
if a in s:
    s=s.replace(a,'''                ResourceTextLoader loader = AppModule.provideResourceTextLoader(context, this.component.promptSubstitutor.get());
                errors.ErrorMapper.textLoader = loader;
                return (T) loader;''')
    open(p,'w').write(s)
