package ru.melrovio.sharedlibrary.data.repositories.comments;

import java.util.List;

import ru.melrovio.sharedlibrary.data.repositories.BaseReferenceRepository;
import ru.melrovio.sharedlibrary.model.CommentItem;

/**
 * Comment repository type: the base reference repository, fixed to a list of CommentItem values.
 */
public interface CommentsRepository extends BaseReferenceRepository<List<CommentItem>> {
}
