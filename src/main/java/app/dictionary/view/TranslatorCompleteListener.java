package app.dictionary.view;

/**
 * Attached last in the translation chain; passes the translator to the fragment's U.
 */
public final class TranslatorCompleteListener implements e.e.a.b.m.e_2 {
    public final BulkAddAdapter adapter;
    public final e.e.f.b.b.c_2 translator;

    public TranslatorCompleteListener(BulkAddAdapter bulkAddAdapter, e.e.f.b.b.c_2 translator) {
        this.adapter = bulkAddAdapter;
        this.translator = translator;
    }

    @Override
    public final void a(e.e.a.b.m.i_2 task) {
        this.adapter.fragment.U.a(this.translator);
    }
}
